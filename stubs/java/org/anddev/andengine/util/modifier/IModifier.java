// Stand-in for AndEngine's IModifier.
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/** Returns the seconds it used of secondsElapsed. */
	float onUpdate(float secondsElapsed, T item);

	boolean isFinished();
}
