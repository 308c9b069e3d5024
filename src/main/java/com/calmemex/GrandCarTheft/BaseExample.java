/*
 * An abstract game activity that adds nothing to BaseGameActivity.
 */
package com.calmemex.GrandCarTheft;

import org.anddev.andengine.ui.activity.BaseGameActivity;

public abstract class BaseExample extends BaseGameActivity {
}
