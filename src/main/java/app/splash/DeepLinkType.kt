/*
 * Declares three launch kinds as a plain enum with no fields or behavior.
 */
package app.splash

/**
 * How the splash was opened: by a link with the app's own scheme, from a notification carrying a
 * "url" extra, or normally.
 */
enum class DeepLinkType {
    DEEP_LINK, NOTIFICATION, NORMAL
}
