package org.anddev.andengine.entity.layer;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;

/**
 * Stand-in for AndEngine's layer: the entities of one scene layer, in add (draw) order.
 */
public class Layer {
	final List<Entity> mEntities = new ArrayList<Entity>();

	public void addEntity(Entity pEntity) {
		mEntities.add(pEntity);
	}

	public boolean removeEntity(Entity pEntity) {
		return mEntities.remove(pEntity);
	}

	public List<Entity> getEntities() {
		return new ArrayList<Entity>(mEntities);
	}
}
