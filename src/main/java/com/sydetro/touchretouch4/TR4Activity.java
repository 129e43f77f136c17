package com.sydetro.touchretouch4;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class TR4Activity extends Activity {

	protected FrameLayout	m_root;

	public void setCustomContentView( View view ) {
		setContentView( view );
	}

	/** True when the activity runs in multi-window mode. */
	public boolean isShowInWindow() {
		return isInMultiWindowMode();
	}
}
