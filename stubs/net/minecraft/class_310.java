// Stand-in: Minecraft's client; its server is also its connection.
package net.minecraft;

public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public Player field_1724;
    public Server server;
    public final Hud field_1705 = new Hud();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        task.run();
    }

    public Server method_1562() {
        return server;
    }

    public Server method_1558() {
        return server;
    }

    public record Player(class_1661 method_31548) {
    }

    public static class Server {
        public final String field_3761;

        public Server(String address) {
            field_3761 = address;
        }

        public void method_45730(String command) {
            // Prints instead of sending to the server.
            System.out.println("sent: " + command);
        }
    }

    public static class Hud {
        private class_2561 title, subtitle;

        public void method_34001(int fadeIn, int stay, int fadeOut) {
        }

        public void method_34002(class_2561 text) {
            title = text;
        }

        public void method_34004(class_2561 text) {
            subtitle = text;
        }

        /**
         * Prints a title once and clears it, ignoring the ticks set by method_34001.
         */
        public void render() {
            if (title != null) {
                System.out.println("title: " + title.getString() + " / " + subtitle.getString());
                title = null;
            }
        }
    }
}
