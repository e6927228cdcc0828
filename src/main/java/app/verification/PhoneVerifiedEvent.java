/*
 * Value event carrying a phone number and a geo location, with equality and hashing computed over
 * both fields.
 */
package app.verification;

public final class PhoneVerifiedEvent extends VerificationEvent {
    public final String geoLocation;
    public final String phoneNumber;

    public PhoneVerifiedEvent(String phoneNumber, String geoLocation) {
        this.phoneNumber = phoneNumber;
        this.geoLocation = geoLocation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhoneVerifiedEvent)) {
            return false;
        }
        PhoneVerifiedEvent phoneVerifiedEvent = (PhoneVerifiedEvent) obj;
        // This object's fields must be non-null, or equals throws NullPointerException; null
        // fields on the other object simply compare as unequal.
        return this.phoneNumber.equals(phoneVerifiedEvent.phoneNumber) && this.geoLocation.equals(phoneVerifiedEvent.geoLocation);
    }

    @Override
    public final int hashCode() {
        // Combines both fields with multiplier 31 and a fixed offset, so events with matching
        // fields hash alike; both fields must be non-null.
        return (this.geoLocation.hashCode() + (this.phoneNumber.hashCode() * 31)) * 31 - 1484401125;
    }

    @Override
    public final String toString() {
        // Prints a fixed resendOtpType text after the two fields.
        return "ResendOTP(phoneNumber=" + this.phoneNumber + ", geoLocation=" + this.geoLocation + ", resendOtpType=verification)";
    }
}
