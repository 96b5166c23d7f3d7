package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's vertex buffer object manager; the stand-in draws nothing, so it holds nothing. */
public class VertexBufferObjectManager {
}
