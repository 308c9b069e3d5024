// Stand-in for AndEngine's PhysicsConnectorManager: the physics world's connectors.
package org.anddev.andengine.extension.physics.box2d;

import java.util.ArrayList;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {
}
