/*
 * Automatically joins public parties announced in chat, toggled on and off with a key binding.
 * Each end-of-tick pass handles toggle presses, and a chat listener scans incoming game messages
 * for a public-party announcement carrying a clickable run-command whose text mentions "join". The
 * found command is handed to the client thread. There, runJoinCommand checks the enabled flag, the
 * connection, the server host and the hotbar party check again, then sends the command. The
 * enabled flag and the last-command fields are the state these callbacks share.
 */
package de.galmemex.autopublicjoin;

import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public final class AutoPublicJoinClient implements ClientModInitializer {
    private static final String DISPLAY_NAME = "Auto public Party join";
    private static final String ANNOUNCEMENT_TEXT = "is hosting a public party";
    private static final String PARTY_ERROR = "You're still in a party. Leave your party first.";
    /**
     * A repeat of the same command within this many milliseconds of the last send is dropped.
     */
    private static final long DUPLICATE_GUARD_MS = 1500;

    private boolean enabled;
    private class_304 toggleKey;
    /**
     * These hold the slash-stripped form and send time of the last command actually sent, and are
     * read only by runJoinCommand's duplicate check.
     */
    private String lastCommand = "";
    private long lastCommandAt;

    @Override
    public void onInitializeClient() {
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("autopublicjoin", "controls"));
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.autopublicjoin.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_G,
                category
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each time method_1436 returns true counts as one toggle.
            while (toggleKey.method_1436()) {
                // Switching on is refused while the hotbar check reports a party, but switching
                // off is always allowed.
                if (!enabled && isStillInParty(client)) {
                    showCenteredMessage(client, PARTY_ERROR, class_124.field_1061);
                } else {
                    enabled = !enabled;
                    showCenteredMessage(client, enabled ? "ON" : "OFF", enabled ? class_124.field_1060 : class_124.field_1061);
                }
            }
        });

        ClientReceiveMessageEvents.GAME.register((message, overlay) -> {
            // Overlay messages are ignored, and the announcement match is a case-insensitive
            // substring test.
            if (!enabled || overlay || !isPublicPartyAnnouncement(message)) {
                return;
            }

            String command = findJoinCommand(message);
            if (command != null) {
                // The command is deferred to the client's executor, so runJoinCommand re-checks
                // enabled in case it changed in between.
                class_310.method_1551().execute(() -> runJoinCommand(command));
            }
        });
    }

    private static boolean isPublicPartyAnnouncement(class_2561 message) {
        return message.getString().toLowerCase(Locale.ROOT).contains(ANNOUNCEMENT_TEXT);
    }

    private static String findJoinCommand(class_2561 component) {
        // This is a depth-first search: a node matches when its click event runs a command and its
        // text contains "join", and it is checked before its siblings, so the first match wins.
        class_2558 clickEvent = component.method_10866().method_10970();
        if (clickEvent instanceof class_2558.class_10609 runCommand
                && component.getString().toLowerCase(Locale.ROOT).contains("join")) {
            return runCommand.comp_3506();
        }

        for (class_2561 sibling : component.method_10855()) {
            String command = findJoinCommand(sibling);
            if (command != null) {
                return command;
            }
        }
        return null;
    }

    private void runJoinCommand(String rawCommand) {
        class_310 client = class_310.method_1551();
        // If the player, the connection or the server host check fails, the method quietly does
        // nothing.
        if (!enabled || client.field_1724 == null || client.method_1562() == null || !isOnMcpvpClub(client)) {
            return;
        }

        if (isStillInParty(client)) {
            showCenteredMessage(client, PARTY_ERROR, class_124.field_1061);
            return;
        }

        // For example, "/party join x" becomes "party join x", and that stripped form is both
        // compared and sent.
        String command = rawCommand.startsWith("/") ? rawCommand.substring(1) : rawCommand;
        long now = System.currentTimeMillis();
        // For example, a command sent at 1000 ms that arrives again at 2200 ms is skipped because
        // 1200 < 1500, while at 2600 ms it is sent.
        if (command.equals(lastCommand) && now - lastCommandAt < DUPLICATE_GUARD_MS) {
            return;
        }

        lastCommand = command;
        lastCommandAt = now;
        client.method_1562().method_45730(command);
    }

    // A lantern together with a barrier in the hotbar is taken as a sign of party membership.
    private static boolean isStillInParty(class_310 client) {
        if (client.field_1724 == null) {
            return false;
        }

        class_1661 inventory = client.field_1724.method_31548();
        boolean hasLantern = false;
        boolean hasBarrier = false;
        // The slots scanned are 0 to 8, capped at the inventory size.
        int hotbarSize = Math.min(9, inventory.method_5439());

        for (int slot = 0; slot < hotbarSize; slot++) {
            class_1799 stack = inventory.method_5438(slot);
            // Either of two items sets the lantern flag, and both flags may come from any slots.
            hasLantern |= stack.method_31574(class_1802.field_16539) || stack.method_31574(class_1802.field_22016);
            hasBarrier |= stack.method_31574(class_1802.field_8077);
        }

        return hasLantern && hasBarrier;
    }

    private static void showCenteredMessage(class_310 client, String message, class_124 color) {
        // The display timing is set before the message and DISPLAY_NAME are shown.
        client.field_1705.method_34001(5, 35, 10);
        client.field_1705.method_34002(class_2561.method_43470(message).method_27692(color));
        client.field_1705.method_34004(class_2561.method_43470(DISPLAY_NAME).method_27692(class_124.field_1075));
    }

    private static boolean isOnMcpvpClub(class_310 client) {
        if (client.method_1558() == null) {
            return false;
        }

        // The port is cut at the first ':', so "sub.host:25565" becomes "sub.host" before the
        // exact-or-subdomain test; a host that merely ends with the name without a dot does not
        // match.
        String address = client.method_1558().field_3761.toLowerCase(Locale.ROOT);
        int portSeparator = address.indexOf(':');
        if (portSeparator >= 0) {
            address = address.substring(0, portSeparator);
        }
        return address.equals("mcpvp.club") || address.endsWith(".mcpvp.club");
    }
}
