// Stand-in for Minecraft's AttributeInstance: its value with the modifiers applied as Minecraft applies them.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeInstance {
    private final double baseValue;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    public void m_22120_(UUID id) { modifiers.remove(id); }

    public void m_22125_(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id, modifier) != null) { throw new IllegalArgumentException("Modifier is already applied on this attribute!"); }
    }

    public double m_22135_() {
        double base = baseValue;
        for (AttributeModifier m : modifiers.values()) { base += m.operation == AttributeModifier.Operation.ADDITION ? m.amount : 0; }
        double value = base;
        for (AttributeModifier m : modifiers.values()) { value += m.operation == AttributeModifier.Operation.MULTIPLY_BASE ? base * m.amount : 0; }
        for (AttributeModifier m : modifiers.values()) { value *= m.operation == AttributeModifier.Operation.MULTIPLY_TOTAL ? 1 + m.amount : 1; }
        // The value is not clamped here; Minecraft passes it through the attribute's
        // sanitizeValue.
        return value;
    }
}
