// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.ContactImpulse: only the type handed to postSolve.
package com.badlogic.gdx.physics.box2d;

/**
 * Carries no data in this stub, unlike libgdx's, which gives normal and tangent impulses.
 */
public class ContactImpulse {
	ContactImpulse() {
	}
}
