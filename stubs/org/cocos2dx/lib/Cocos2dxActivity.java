// Stand-in for the cocos2d-x engine activity, a host: a plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * A bare Activity; the engine's also builds its GL view.
 */
public class Cocos2dxActivity extends Activity {
}
