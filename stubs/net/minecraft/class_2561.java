// Stand-in: Minecraft's text.
package net.minecraft;

import java.util.List;

public record class_2561(String text, List<class_2561> method_10855, Style method_10866) {
    public static class_2561 method_43470(String text) {
        return new class_2561(text, new java.util.ArrayList<>(), new Style(null));
    }

    /**
     * Colour is ignored; Minecraft applies it to the style.
     */
    public class_2561 method_27692(class_124 color) {
        return this;
    }

    public String getString() {
        return text + String.join("", method_10855.stream().map(class_2561::getString).toList());
    }

    public record Style(class_2558 method_10970) {
    }
}
