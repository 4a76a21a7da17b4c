// Example host: loads the mod as Fabric does; each argument is a line of play.
package net.fabricmc;

import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.*;

public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        ClientTickEvents.END_CLIENT_TICK.clear();
        ClientReceiveMessageEvents.GAME.clear();
        KeyBindingHelper.bindings.clear();
        String modJson = new String(ExampleHost.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        // Only the first class listed under client is found, by splitting the raw text, whereas
        // Fabric Loader parses the JSON and runs every client entrypoint.
        Class<?> entrypoint = Class.forName(modJson.split("\"client\":\\s*\\[\\s*\"")[1].split("\"")[0]);
        ((ClientModInitializer) entrypoint.getConstructor().newInstance()).onInitializeClient();
        class_310 client = class_310.method_1551();
        for (String line : args) {
            String[] words = line.split(" ", 2), parts = words[1].split("\\|");
            if (words[0].equals("server")) {
                client.server = new class_310.Server(words[1]);
                client.field_1724 = new class_310.Player(new class_1661(List.of()));
            } else if (words[0].equals("hotbar")) {
                client.field_1724 = new class_310.Player(new class_1661(List.of(words[1].split(" ")).stream().map(class_1799::new).toList()));
            } else if (words[0].equals("key")) {
                KeyBindingHelper.bindings.forEach(key -> key.presses += key.code == Character.toUpperCase(line.charAt(4)) ? 1 : 0);
            } else {
                class_2561 message = class_2561.method_43470(parts[0]);
                if (parts.length > 2) {
                    message.method_10855().add(new class_2561(parts[1], List.of(), new class_2561.Style(new class_2558.class_10609(parts[2]))));
                }
                ClientReceiveMessageEvents.GAME.forEach(listener -> listener.accept(message, words[0].equals("overlay")));
            }
            ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(client));
            client.field_1705.render();
        }
    }
}
