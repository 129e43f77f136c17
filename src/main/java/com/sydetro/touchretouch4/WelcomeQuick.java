/*
 * Inflates the welcome page into the given root and wires its two buttons: one hides the top panel
 * and the other starts TutorialsActivity. The panel's visibility is the only state kept, and
 * isTopPanelShown reads it back from the view itself.
 */
package com.sydetro.touchretouch4;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.teltalor.toucheraser.TutorialsActivity;

/** The welcome page with its closable top panel and a way to the tutorials. */
public class WelcomeQuick {

	private final int	m_layout = R.layout.view_welcome_quick;
	private View		m_topPanel;

	public WelcomeQuick( final Activity activity, FrameLayout root, boolean inWindow, boolean showTopPanel ) {
		// With attachToRoot true, inflate returns the root rather than the new page, so the
		// lookups below search everything in the root.
		View view = activity.getLayoutInflater().inflate( m_layout, root, true );
		m_topPanel = view.findViewById( R.id.welcome_top_panel );
		m_topPanel.setVisibility( showTopPanel ? View.VISIBLE : View.GONE );
		view.findViewById( R.id.btn_close_top_panel ).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				// Closing only hides the panel. Nothing here stores that choice beyond the view's
				// own visibility.
				m_topPanel.setVisibility( View.GONE );
			}
		});
		view.findViewById( R.id.btn_tutorials ).setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick( View v ) {
				activity.startActivity( new Intent( activity, TutorialsActivity.class ) );
			}
		});
	}

	public int getCurrentLayout() {
		return m_layout;
	}

	public boolean isTopPanelShown() {
		return m_topPanel.getVisibility() == View.VISIBLE;
	}
}
