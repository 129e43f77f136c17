package com.sydetro.touchretouch4;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.widget.FrameLayout;

import com.sydetro.photoeditor.utils.Device;

/** The list of quick tutorials; each button opens its tutorial's page in the same root. */
public class TutorialsQuick {

	/** Each list button with the page it opens, plain and "_mw". */
	private static final int[][] PAGES = {
		{ R.id.btn_remove_objects, R.layout.view_tutorials_remove_objects, R.layout.view_tutorials_remove_objects_mw },
		{ R.id.btn_remove_lines, R.layout.view_tutorials_remove_lines, R.layout.view_tutorials_remove_lines_mw },
		{ R.id.btn_remove_objects_quick, R.layout.view_tutorials_remove_objects_quick, R.layout.view_tutorials_remove_objects_quick_mw },
		{ R.id.btn_remove_blemishes, R.layout.view_tutorials_remove_blemishes, R.layout.view_tutorials_remove_blemishes_mw },
		{ R.id.btn_using_clone_stamp, R.layout.view_tutorials_using_clone_stamp, R.layout.view_tutorials_using_clone_stamp_mw },
	};

	private final Activity		m_activity;
	private final FrameLayout	m_root;
	private int					m_layout;

	public TutorialsQuick( Activity activity, FrameLayout root, boolean inWindow ) {
		m_activity = activity;
		m_root = root;
		// The same rule as TutorialsActivity's: "_mw" only outside a window, in portrait, on a normal screen.
		boolean mw = !inWindow && !activity.isInMultiWindowMode()
				&& Device.getOrientation( activity ) == Configuration.ORIENTATION_PORTRAIT && Device.getRealType( activity ) == Configuration.SCREENLAYOUT_SIZE_NORMAL;
		setCurrentLayout( mw ? R.layout.view_tutorials_main_quick_mw : R.layout.view_tutorials_main_quick );
	}

	public void setCurrentLayout( int layout ) {
		final int column = layout == R.layout.view_tutorials_main_quick_mw ? 2 : 1;
		m_layout = layout;
		m_root.removeAllViews();
		m_activity.getLayoutInflater().inflate( layout, m_root, true );
		for ( final int[] page : PAGES ) {
			View button = m_root.findViewById( page[0] );
			if ( button != null ) {
				button.setOnClickListener( new View.OnClickListener() {
					@Override
					public void onClick( View v ) {
						setCurrentLayout( page[column] );
					}
				});
			}
		}
	}

	public int getCurrentLayout() {
		return m_layout;
	}
}
