// Stand-in for a triggering condition of Firebase In-App Messaging (the SDK is not served): a
// built-in trigger type, or an analytics event named by the app.
package triggers;

public final class TriggerCondition {
    public enum Type {
        UNKNOWN_TRIGGER, APP_LAUNCH, ON_FOREGROUND, EVENT
    }

    public static final class Event {
        private final String name;

        public Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    private final Type type;
    private final Event event;

    public TriggerCondition(Type type, String eventName) {
        this.type = type;
        this.event = new Event(eventName == null ? "" : eventName);
    }

    public Type getTriggerType() {
        return type;
    }

    public Event getEvent() {
        return event;
    }
}
