// Stand-in for AndEngine's ChangeableText (the app only declares a field of it).
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;

public class ChangeableText extends Entity {
}
