// Stand-in for androidx.camera.core.impl.Config: its options and their values. Config.Option is an option's id, value
// class and token.
package androidx.camera.core.impl;

import java.util.Set;

/**
 * Options compare and hash by id alone, so same-id options with other value classes or tokens are
 * equal.
 */
public interface Config {
    final class Option {
        private final String id;
        private final Class<?> valueClass;
        private final Object token;

        private Option(String id, Class<?> valueClass, Object token) {
            this.id = id;
            this.valueClass = valueClass;
            this.token = token;
        }

        public static Option create(String id, Class<?> valueClass, Object token) {
            return new Option(id, valueClass, token);
        }

        public String getId() {
            return id;
        }

        public Class<?> getValueClass() {
            return valueClass;
        }

        public Object getToken() {
            return token;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Option && id.equals(((Option) other).id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }
    }

    Set<Option> listOptions();

    Object retrieveOption(Option option);
}
