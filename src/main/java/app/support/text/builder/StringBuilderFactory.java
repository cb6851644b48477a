package app.support.text.builder;

public final class StringBuilderFactory {

    public static StringBuilder create(String s) {
        return new StringBuilder(s);
    }
}
