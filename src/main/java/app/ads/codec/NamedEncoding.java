/*
 * Value object naming an encoding. The name is required when the object is built, and equality,
 * hashing and the text form depend only on it.
 */
package app.ads.codec;

public final class NamedEncoding {
    public final String name;

    public NamedEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedEncoding)) {
            return false;
        }
        NamedEncoding that = (NamedEncoding) obj;
        return name.equals(that.name);
    }

    @Override
    public int hashCode() {
        // Depends only on name, so two encodings that are equal by equals also get the same hash.
        return 1000003 ^ name.hashCode();
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
