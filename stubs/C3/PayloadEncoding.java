// Stand-in for com.google.android.datatransport.Encoding (renamed C3.PayloadEncoding): a named payload encoding.
package C3;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PayloadEncoding && name.equals(((PayloadEncoding) other).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + name + "\"}";
    }
}
