// Stand-in for libgdx's com.badlogic.gdx.physics.box2d.Manifold: only the type handed to preSolve.
package com.badlogic.gdx.physics.box2d;

/**
 * Carries no data in this stub, unlike libgdx's, which gives contact points and a normal.
 */
public class Manifold {
	Manifold() {
	}
}
