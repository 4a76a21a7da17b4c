// Stand-in: Fabric API's key binding registry.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_304;

public interface KeyBindingHelper {
    Event<class_304> bindings = new Event<>();

    static class_304 registerKeyBinding(class_304 binding) {
        bindings.register(binding);
        return binding;
    }
}
