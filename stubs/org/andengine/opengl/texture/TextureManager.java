package org.andengine.opengl.texture;

/** Stand-in for AndEngine's texture manager; the stand-in draws nothing, so it holds nothing. */
public class TextureManager {
}
