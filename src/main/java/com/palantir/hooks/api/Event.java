package com.palantir.hooks.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.errorprone.annotations.CheckReturnValue;
import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.exceptions.SafeIllegalArgumentException;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Jackson creates instances through Builder, so deserialized input passes the same null and
 * version checks as code that calls build directly.
 */
@JsonDeserialize(builder = Event.Builder.class)
public final class Event {
    private final String type;

    private final int version;

    private final String datetime;

    private final String data;

    private final String fingerprint;

    private final String signature;

    /**
     * Zero means the hash has not been computed yet. If the real hash is zero, it is simply
     * recomputed on every call. The field is written without synchronization, but every thread
     * computes the same value from final fields, so a race only repeats the work.
     */
    private int memoizedHashCode;

    private Event(final String type, final int version, final String datetime, final String data,
            final String fingerprint, final String signature) {
        // This runs before any field is assigned, so no instance exists with a null reference
        // field. Every missing name is reported in one exception rather than failing at the first.
        validateFields(type, datetime, data, fingerprint, signature);
        this.type = type;
        this.version = version;
        this.datetime = datetime;
        this.data = data;
        this.fingerprint = fingerprint;
        this.signature = signature;
    }

    /**
     * @return The value of the {@code type} attribute
     */
    @JsonProperty("type")
    public String getType() {
        return this.type;
    }

    /**
     * @return The value of the {@code version} attribute
     */
    @JsonProperty("version")
    public int getVersion() {
        return this.version;
    }

    /**
     * @return The value of the {@code datetime} attribute
     */
    @JsonProperty("datetime")
    public String getDatetime() {
        return this.datetime;
    }

    /**
     * @return The value of the {@code data} attribute
     */
    @JsonProperty("data")
    public String getData() {
        return this.data;
    }

    /**
     * @return The value of the {@code fingerprint} attribute
     */
    @JsonProperty("fingerprint")
    public String getFingerprint() {
        return this.fingerprint;
    }

    /**
     * @return The value of the {@code signature} attribute
     */
    @JsonProperty("signature")
    public String getSignature() {
        return this.signature;
    }

    @Override
    public boolean equals(@Nullable final Object another) {
        // A null argument fails the instanceof test and yields false.
        return this == another || another instanceof Event && equalTo((Event) another);
    }

    private boolean equalTo(final Event another) {
        // This shortcut applies only when both hashes are already cached. Differing hashes prove
        // inequality without comparing the strings. A zero on either side falls through to the
        // full comparison.
        if (memoizedHashCode != 0 && another.memoizedHashCode != 0 && memoizedHashCode != another.memoizedHashCode) {
            return false;
        }
        return type.equals(another.type)
                && version == another.version
                && datetime.equals(another.datetime)
                && data.equals(another.data)
                && fingerprint.equals(another.fingerprint)
                && signature.equals(another.signature);
    }

    @Override
    public int hashCode() {
        int h = memoizedHashCode;
        // The result depends on every field that equalTo compares, so equal events always hash
        // alike. With 31 as the multiplier, overflow simply wraps around.
        if (h == 0) {
            h = 1;
            h = h * 31 + type.hashCode();
            h = h * 31 + version;
            h = h * 31 + datetime.hashCode();
            h = h * 31 + data.hashCode();
            h = h * 31 + fingerprint.hashCode();
            h = h * 31 + signature.hashCode();
            memoizedHashCode = h;
        }
        return h;
    }

    @Override
    public String toString() {
        return "Event{"
                + "type: " + type
                + ", version: " + version
                + ", datetime: " + datetime
                + ", data: " + data
                + ", fingerprint: " + fingerprint
                + ", signature: " + signature
                + "}";
    }

    private static void validateFields(
            String type,
            String datetime,
            String data,
            String fingerprint,
            String signature) {
        // The list stays null while nothing is missing, so the usual valid case allocates nothing.
        List<String> missingFields = null;
        missingFields = addFieldIfMissing(missingFields, type, "type");
        missingFields = addFieldIfMissing(missingFields, datetime, "datetime");
        missingFields = addFieldIfMissing(missingFields, data, "data");
        missingFields = addFieldIfMissing(missingFields, fingerprint, "fingerprint");
        missingFields = addFieldIfMissing(missingFields, signature, "signature");
        if (missingFields != null) {
            throw new SafeIllegalArgumentException("Some required fields have not been set",
                    SafeArg.of("missingFields", missingFields));
        }
    }

    private static List<String> addFieldIfMissing(List<String> prev, Object fieldValue, String fieldName) {
        List<String> missingFields = prev;
        if (fieldValue == null) {
            if (missingFields == null) {
                // The capacity of 5 matches the five reference fields checked by validateFields.
                missingFields = new ArrayList<>(5);
            }
            missingFields.add(fieldName);
        }
        return missingFields;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds instances of type {@link Event Event}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static final class Builder {
        private String type;

        private int version;

        private String datetime;

        private String data;

        private String fingerprint;

        private String signature;

        /**
         * An int defaults to 0, so a separate flag is the only way to tell an unset version from
         * an explicit 0.
         */
        private boolean _versionInitialized = false;

        boolean _buildInvoked;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code Event} instance.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        public Builder from(Event instance) {
            // Every setter is invoked, so every field is overwritten, including version, which is
            // then marked as initialized. A builder that has already built rejects this call.
            checkNotBuilt();
            type(instance.getType());
            version(instance.getVersion());
            datetime(instance.getDatetime());
            data(instance.getData());
            fingerprint(instance.getFingerprint());
            signature(instance.getSignature());
            return this;
        }

        /**
         * Initializes the value for the {@link Event#getType() type} attribute.
         * @param type The value for type
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonSetter("type")
        public Builder type(@Nonnull String type) {
            checkNotBuilt();
            // A setter only ever stores a non-null value. A field can therefore reach build as
            // null only if its setter was never called, including when the JSON omits it. An
            // explicit JSON null makes this check throw during deserialization.
            this.type = Preconditions.checkNotNull(type, "type cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link Event#getVersion() version} attribute.
         * @param version The value for version
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonSetter("version")
        public Builder version(int version) {
            checkNotBuilt();
            this.version = version;
            _versionInitialized = true;
            return this;
        }

        /**
         * Initializes the value for the {@link Event#getDatetime() datetime} attribute.
         * @param datetime The value for datetime
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonSetter("datetime")
        public Builder datetime(@Nonnull String datetime) {
            checkNotBuilt();
            this.datetime = Preconditions.checkNotNull(datetime, "datetime cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link Event#getData() data} attribute.
         * @param data The value for data
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonSetter("data")
        public Builder data(@Nonnull String data) {
            checkNotBuilt();
            this.data = Preconditions.checkNotNull(data, "data cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link Event#getFingerprint() fingerprint} attribute.
         * @param fingerprint The value for fingerprint
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonSetter("fingerprint")
        public Builder fingerprint(@Nonnull String fingerprint) {
            checkNotBuilt();
            this.fingerprint = Preconditions.checkNotNull(fingerprint, "fingerprint cannot be null");
            return this;
        }

        /**
         * Initializes the value for the {@link Event#getSignature() signature} attribute.
         * @param signature The value for signature
         * @return {@code this} builder for use in a chained invocation
         */
        @JsonSetter("signature")
        public Builder signature(@Nonnull String signature) {
            checkNotBuilt();
            this.signature = Preconditions.checkNotNull(signature, "signature cannot be null");
            return this;
        }

        /**
         * version is the only primitive field and the only one that needs a flag to detect
         * absence.
         */
        private void validatePrimitiveFieldsHaveBeenInitialized() {
            List<String> missingFields = null;
            missingFields = addFieldIfMissing(missingFields, _versionInitialized, "version");
            if (missingFields != null) {
                throw new SafeIllegalArgumentException("Some required fields have not been set",
                        SafeArg.of("missingFields", missingFields));
            }
        }

        private static List<String> addFieldIfMissing(List<String> prev, boolean initialized, String fieldName) {
            List<String> missingFields = prev;
            if (!initialized) {
                if (missingFields == null) {
                    // The capacity of 1 matches the single primitive field checked.
                    missingFields = new ArrayList<>(1);
                }
                missingFields.add(fieldName);
            }
            return missingFields;
        }

        /**
         * Builds a new {@link Event Event}.
         * @return An immutable instance of Event
         * @throws SafeIllegalArgumentException if any required attributes are missing
         */
        @CheckReturnValue
        public Event build() {
            checkNotBuilt();
            // The flag is set before validation. A build that fails for a missing field still uses
            // up the builder, and a retry on it throws "Build has already been called".
            _buildInvoked = true;
            // The version is checked here. The reference fields are checked afterwards, inside the
            // Event constructor.
            validatePrimitiveFieldsHaveBeenInitialized();
            return new Event(
                    type,
                    version,
                    datetime,
                    data,
                    fingerprint,
                    signature);
        }

        private void checkNotBuilt() {
            Preconditions.checkState(!_buildInvoked, "Build has already been called");
        }
    }
}
