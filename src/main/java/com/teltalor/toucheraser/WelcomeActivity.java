/*
 * Shows the welcome screen through WelcomeQuick and keeps whether its top panel is shown across
 * recreation, using the instance-state bundle under SHOW_TOP_PANEL. A fresh start shows the panel.
 * On a configuration change it records the current layout in a static field and recreates the
 * activity.
 */
package com.teltalor.toucheraser;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.sydetro.touchretouch4.TR4Activity;
import com.sydetro.touchretouch4.WelcomeQuick;

public class WelcomeActivity extends TR4Activity {

	private WelcomeQuick	m_welcome;

	public static final String SHOW_TOP_PANEL = "ShowTopPanel";

	private static int m_layout = 0;
    
	@Override
	/** Called when the activity is first created. */
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		m_root = new FrameLayout( this );
        // A restored activity reuses the saved flag; getBoolean yields false if the key is absent.
        if(savedInstanceState != null)
            m_welcome = new WelcomeQuick( this, m_root, false, savedInstanceState.getBoolean(SHOW_TOP_PANEL));
        else
            m_welcome = new WelcomeQuick( this, m_root, false, true );

		setCustomContentView( m_root );
	}

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(SHOW_TOP_PANEL, m_welcome.isTopPanelShown());
    }
	
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
		m_layout = m_welcome.getCurrentLayout();
        super.onConfigurationChanged(newConfig);
        recreate();
    }
}
