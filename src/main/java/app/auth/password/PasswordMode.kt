/*
 * Passed to PasswordEntryScreen, which forwards it unchanged to the form content.
 */
package app.auth.password

/**
 * What the password screen asks for: the account's existing password, or a new one typed twice.
 */
enum class PasswordMode {
    HAVE_PASSWORD,
    NEW_PASSWORD
}
