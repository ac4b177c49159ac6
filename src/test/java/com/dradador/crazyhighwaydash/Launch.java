/*
 * Builds a map from each texture held by Main's public static texture regions, single or in
 * arrays, to the field's name. It then calls play(1) and prints the scene name, whether the menu
 * music plays, the camera's top edge, and a line for each visible shape among the direct children
 * of the top scene and of the HUD.
 */
package com.dradador.crazyhighwaydash;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;

/** Starts the game from Main, as the README says, and prints the screen that it opens on. */
public class Launch extends GameHarness {
	private final Map<Object, String> images = new HashMap<>();

	@Test
	public void start() throws Exception {
		for (Field field : Main.class.getFields()) {
			// Instance fields read as null, which is neither kind of region, so they are skipped.
			Object value = java.lang.reflect.Modifier.isStatic(field.getModifiers()) ? field.get(null) : null;
			if (value instanceof TextureRegion) {
				images.put(((TextureRegion) value).getTexture(), field.getName());
			} else if (value instanceof TextureRegion[]) {
				TextureRegion[] regions = (TextureRegion[]) value;
				for (int i = 0; i < regions.length; i++) {
					images.put(regions[i].getTexture(), field.getName() + "[" + i + "]");
				}
			}
		}
		play(1);
		System.out.println("\nScreen: " + Main.sceneName + ", menu music playing: " + Main.MenuMusic.isPlaying());
		System.out.println("Scene, camera at y " + Main.camera.getMinY() + ":");
		print(top());
		System.out.println("HUD:");
		print(hud());
	}

	private void print(Entity parent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			IEntity child = parent.getChild(i);
			if (child instanceof Shape && ((Shape) child).isVisible()) {
				Shape shape = (Shape) child;
				// A sprite is named through its region's texture, so two fields sharing a texture
				// keep the name put last, and a texture no field holds prints as null; text shows
				// its string, and any other shape shows as rectangle.
				String what = child instanceof Sprite ? images.get(((Sprite) child).getTextureRegion().getTexture())
						: child instanceof Text ? "text \"" + ((Text) child).getText() + "\"" : "rectangle";
				System.out.printf("  %-28s x %4.0f  y %4.0f  %3.0f x %3.0f%n", what, shape.getX(), shape.getY(),
						shape.getWidth(), shape.getHeight());
			}
		}
	}
}
