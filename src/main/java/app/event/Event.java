/*
 * Immutable pairing of a payload object with a Priority, compared field by field. hashCode and
 * toString also account for a code part that stays null.
 */
package app.event;

public final class Event
{

    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority)
    {
        this.payload = payload;
        this.priority = priority;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (o instanceof Event)
        {
            Event that = (Event) o;
            return payload.equals(that.payload) && priority.equals(that.priority);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // the code part is always null and contributes 0
        int h = (1000003 * 1000003 ^ payload.hashCode()) * 1000003;
        // Here h is the payload hash mixed through multiplications by 1000003, and XOR with the
        // priority hash folds in the second field.
        return priority.hashCode() ^ h;
    }

    @Override
    public final String toString()
    {
        return "Event{code=null, payload=" + payload + ", priority=" + priority + "}";
    }

}
