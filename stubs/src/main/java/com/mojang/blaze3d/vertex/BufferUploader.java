// Stand-in for Blaze3D's BufferUploader: keeps the last buffer drawn.
package com.mojang.blaze3d.vertex;

public class BufferUploader {
    public static BufferBuilder.RenderedBuffer lastDrawn;

    public static void m_231202_(BufferBuilder.RenderedBuffer buffer) { lastDrawn = buffer; }
}
