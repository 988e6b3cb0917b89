/*
 * Holds a tile's colour name, which swipe checks compare as text, such as "Red" or "Yellow".
 */
package app.levels;

public final class TileColor {
	public TileColor(String str) {
		color = str;
	}
	public final String color;
}
