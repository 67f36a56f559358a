// Stand-in for the class the renamer calls playback.JsonWriter: Sentry's JsonObjectWriter (an io.sentry.ObjectWriter
// over a vendored gson JsonWriter, exposed as writer). VariantHolder.readData also takes it where Media3 passes a
// FormatHolder; that use reads nothing from it.
package playback;

import io.sentry.ILogger;
import io.sentry.JsonObjectSerializer;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.io.Writer;

public final class JsonWriter implements ObjectWriter {
    public final io.sentry.vendor.gson.stream.JsonWriter writer;
    private final JsonObjectSerializer serializer;

    public JsonWriter(Writer out, int maxDepth) {
        this.writer = new io.sentry.vendor.gson.stream.JsonWriter(out);
        this.serializer = new JsonObjectSerializer(maxDepth);
    }

    @Override
    public JsonWriter beginArray() throws IOException {
        writer.beginArray();
        return this;
    }

    @Override
    public JsonWriter endArray() throws IOException {
        writer.endArray();
        return this;
    }

    @Override
    public JsonWriter beginObject() throws IOException {
        writer.beginObject();
        return this;
    }

    @Override
    public JsonWriter endObject() throws IOException {
        writer.endObject();
        return this;
    }

    @Override
    public JsonWriter name(String name) throws IOException {
        writer.name(name);
        return this;
    }

    @Override
    public JsonWriter value(String value) throws IOException {
        writer.value(value);
        return this;
    }

    @Override
    public JsonWriter jsonValue(String value) throws IOException {
        writer.jsonValue(value);
        return this;
    }

    @Override
    public JsonWriter nullValue() throws IOException {
        writer.nullValue();
        return this;
    }

    @Override
    public JsonWriter value(boolean value) throws IOException {
        writer.value(value);
        return this;
    }

    @Override
    public JsonWriter value(Boolean value) throws IOException {
        writer.value(value);
        return this;
    }

    @Override
    public JsonWriter value(double value) throws IOException {
        writer.value(value);
        return this;
    }

    @Override
    public JsonWriter value(long value) throws IOException {
        writer.value(value);
        return this;
    }

    @Override
    public JsonWriter value(Number value) throws IOException {
        writer.value(value);
        return this;
    }

    @Override
    public JsonWriter value(ILogger logger, Object object) throws IOException {
        serializer.serialize(this, logger, object);
        return this;
    }

    @Override
    public void setLenient(boolean lenient) {
        writer.setLenient(lenient);
    }

    @Override
    public void setIndent(String indent) {
        writer.setIndent(indent);
    }

    @Override
    public String getIndent() {
        return writer.getIndent();
    }
}
