/*
 * Carries eleven fields, all strings except the tags array, that describe one event. They are
 * filled through the nested Builder and read through getters. Each Builder setter stores one value
 * and returns the builder for chaining, and build hands the builder to the private constructor,
 * which copies every field across. createByType skips the builder and lets ParamsFactory produce
 * the object for an int event type.
 */
package app.config;

import app.params.ParamsFactory;

/**
 * Event parameters, created through {@link Builder}.
 */
public class EventParams {
    /**
     * Fields are public and not final, so values can change after build.
     */
    public String name;
    public String category;
    public String label;
    public String[] tags;
    public String extra;
    public String source;
    public String page;
    public String path;
    public String refer;
    public String sessionId;
    public String userId;

    /**
     * Copies references only: the tags array is the same object the builder holds, so editing it
     * later changes both.
     */
    private EventParams(Builder builder){
        name = builder.name;
        category = builder.category;
        label = builder.label;
        tags = builder.tags;
        extra = builder.extra;
        source = builder.source;
        page = builder.page;
        path = builder.path;
        refer = builder.refer;
        sessionId = builder.sessionId;
        userId = builder.userId;
    }

    public String getRefer() {
        return refer;
    }

    public String getSource() {
        return source;
    }

    public String getLabel() {
        return label;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns refer, the same value as getRefer.
     */
    public String getRefer2() {
        return refer;
    }

    public String getPage() {
        return page;
    }

    public String getName() {
        return name;
    }

    public String[] getTags() {
        return tags;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Creates the params for the given event type.
     */
    public static EventParams createByType(int eventType) {
        return ParamsFactory.create(eventType);
    }

    /**
     * Has public fields plus chaining setters; any field left unset stays null in the built
     * object.
     */
    public static class Builder {
        public String name;
        public String category;
        public String label;
        public String[] tags;
        public String extra;
        public String source;
        public String page;
        public String path;
        public String refer;
        public String sessionId;
        public String userId;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setTags(String[] tags) {
            this.tags = tags;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setPage(String page) {
            this.page = page;
            return this;
        }

        public Builder setRefer(String refer) {
            this.refer = refer;
            return this;
        }


        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        /**
         * Each call makes a new EventParams from the builder's current values, so one builder can
         * produce several.
         */
        public EventParams build() {
            return new EventParams(this);
        }


    }
}
