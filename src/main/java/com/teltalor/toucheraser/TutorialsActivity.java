/*
 * Shows the quick tutorials inside a FrameLayout root and keeps the current tutorial page across
 * configuration changes. onConfigurationChanged stores the page id from TutorialsQuick in the
 * static m_layout and calls recreate(). The next onCreate reads that id, maps it to the variant
 * that fits the current window mode, orientation and screen size, hands it to the new
 * TutorialsQuick and clears it.
 */
package com.teltalor.toucheraser;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.sydetro.photoeditor.utils.Device;
import com.sydetro.touchretouch4.R;
import com.sydetro.touchretouch4.TR4Activity;
import com.sydetro.touchretouch4.TutorialsQuick;

public class TutorialsActivity extends TR4Activity {

	public static boolean	m_expanded = false;

	private TutorialsQuick	m_tutorials;
	/**
	 * Static so the saved page id outlives the destroyed instance during recreate(); 0 means there
	 * is nothing to restore.
	 */
	private static int		m_layout = 0;

	@Override
	/** Called when the activity is first created. */
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );
		m_root = new FrameLayout( this );
		// Must be built before the restore below, since setCurrentLayout is called on this object.
		m_tutorials = new TutorialsQuick( this, m_root, false );

		setCustomContentView( m_root );
        // Restore the tutorial page kept across a configuration change, switching between normal and "_mw" variants
        if(m_layout!=0 && m_layout!=R.layout.view_tutorials_main_quick && m_layout!=R.layout.view_tutorials_main_quick_mw) {
            // The _mw page is chosen only outside window mode, in portrait, on a normal-size screen;
            // otherwise the plain page is. Pages without a pair pass through unchanged.
            if(!isShowInWindow() && Device.getOrientation(this)==Configuration.ORIENTATION_PORTRAIT && Device.getRealType(this)==Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                // Example: remove_lines saved in landscape, then rotated to portrait on a
                // normal-size screen outside window mode, becomes remove_lines_mw.
                if(m_layout==R.layout.view_tutorials_remove_objects) {
                    m_layout=R.layout.view_tutorials_remove_objects_mw;
                }
                else if(m_layout==R.layout.view_tutorials_remove_lines) {
                    m_layout=R.layout.view_tutorials_remove_lines_mw;
                }
                else if(m_layout==R.layout.view_tutorials_remove_objects_quick) {
                    m_layout=R.layout.view_tutorials_remove_objects_quick_mw;
                }
                else if(m_layout==R.layout.view_tutorials_remove_blemishes) {
                    m_layout=R.layout.view_tutorials_remove_blemishes_mw;
                }
                else if(m_layout==R.layout.view_tutorials_using_clone_stamp) {
                    m_layout=R.layout.view_tutorials_using_clone_stamp_mw;
                }
            }
            else {
                if(m_layout==R.layout.view_tutorials_remove_objects_mw) {
                    m_layout=R.layout.view_tutorials_remove_objects;
                }
                else if(m_layout==R.layout.view_tutorials_remove_lines_mw) {
                    m_layout=R.layout.view_tutorials_remove_lines;
                }
                else if(m_layout==R.layout.view_tutorials_remove_objects_quick_mw) {
                    m_layout=R.layout.view_tutorials_remove_objects_quick;
                }
                else if(m_layout==R.layout.view_tutorials_remove_blemishes_mw) {
                    m_layout=R.layout.view_tutorials_remove_blemishes;
                }
                else if(m_layout==R.layout.view_tutorials_using_clone_stamp_mw) {
                    m_layout=R.layout.view_tutorials_using_clone_stamp;
                }
            }
            // Applied only after the mapping, so the new instance opens the page variant that
            // matches the current configuration.
            m_tutorials.setCurrentLayout(m_layout);
            // Cleared so a later launch that is not a configuration change starts without
            // reapplying this page.
            m_layout = 0;
		}
	}
    
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // If m_tutorials was already nulled by an earlier change that has not yet been recreated,
        // the id saved then is kept.
        if(m_tutorials!=null)
            m_layout = m_tutorials.getCurrentLayout();
        m_tutorials = null;
        super.onConfigurationChanged(newConfig);
        // Rebuilds the activity so onCreate runs again and restores the saved page.
        recreate();
    }
}
