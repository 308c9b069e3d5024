// Stand-in for AndEngine's IEntity.
package org.anddev.andengine.entity;

public interface IEntity {
	int getChildCount();

	IEntity getChild(int index);

	boolean isVisible();

	void setScale(float scale);
}
