/*
 * Builds MainActivity through Robolectric's full setup, then prints every visible sprite of its
 * scene and the items of its open child menu. shown walks the entity tree depth first, so each
 * sprite comes before its own children.
 */
package xray.cameragirls;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: launches MainActivity under Robolectric and prints what its screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() {
		Scene scene = Robolectric.buildActivity(MainActivity.class).setup().get().getScene();
		for (Sprite sprite : shown(scene)) {
			System.out.println(sprite);
		}
		// The cast needs the open child scene to be a MenuScene; at launch that is the first menu.
		System.out.println("menu: " + ((MenuScene) scene.getChildScene()).getMenuItems());
	}

	/** The visible sprites under the entity, back to front. */
	static List<Sprite> shown(Entity entity) {
		List<Sprite> sprites = new ArrayList<>();
		for (Entity child : entity.getChildren()) {
			// An invisible entity hides its whole subtree, so its children are skipped even when
			// they are visible themselves.
			if (child.isVisible()) {
				if (child instanceof Sprite) {
					sprites.add((Sprite) child);
				}
				sprites.addAll(shown(child));
			}
		}
		return sprites;
	}
}
