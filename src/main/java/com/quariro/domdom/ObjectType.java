/*
 * Shared by physics bodies and tool buttons; the contact listener checks for ground to decide
 * grounding.
 */
package com.quariro.domdom;

/**
 * What a physics body or a tool button stands for. The engine's next_object says which object a
 * tap creates, nothing meaning no tool is selected.
 */
public enum ObjectType {
    nothing,
    box,
    pillar,
    rope,
    ground,
    rope_segment
}
