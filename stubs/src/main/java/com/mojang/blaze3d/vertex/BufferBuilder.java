// Stand-in for Blaze3D's BufferBuilder: collects each vertex's position and colour.
package com.mojang.blaze3d.vertex;

import java.util.*;

public class BufferBuilder implements VertexConsumer {
    /**
     * Vertices are kept as float arrays; Blaze3D's BufferBuilder packs them into a byte buffer.
     */
    private List<float[]> vertices;
    private float[] vertex = new float[7];

    public void m_166779_(VertexFormat.Mode mode, VertexFormat format) {
        if (vertices != null) { throw new IllegalStateException("Already building!"); }
        this.vertices = new ArrayList<>();
    }

    @Override
    public VertexConsumer m_5483_(double x, double y, double z) {
        vertex[0] = (float) x;
        vertex[1] = (float) y;
        vertex[2] = (float) z;
        return this;
    }

    @Override
    public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        vertex[3] = red;
        vertex[4] = green;
        vertex[5] = blue;
        vertex[6] = alpha;
        return this;
    }

    @Override
    public void m_5752_() {
        vertices.add(vertex);
        vertex = new float[7];
    }

    public RenderedBuffer m_231175_() {
        RenderedBuffer buffer = new RenderedBuffer(vertices);
        vertices = null;
        return buffer;
    }

    public record RenderedBuffer(List<float[]> vertices) { }
}
