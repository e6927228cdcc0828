/*
 * Value type that wraps a required name string; two instances are equal exactly when their names
 * are equal, so it works as a map key or set member.
 */
package app.event;

public final class Encoding
{

    public final String name;

    public Encoding(String name)
    {
        // Rejecting null here lets equals and hashCode call methods on name without checks.
        if (name == null)
        {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof Encoding))
        {
            return false;
        }
        String otherName = ((Encoding) o).name;
        return this.name.equals(otherName);
    }

    @Override
    public final int hashCode()
    {
        // XOR with a fixed constant keeps equal names mapping to equal hashes, consistent with
        // equals.
        return name.hashCode() ^ 0xf4243;
    }

    @Override
    public final String toString()
    {
        return new StringBuilder("Encoding{name=\"").append(name).append("\"}").toString();
    }

}
