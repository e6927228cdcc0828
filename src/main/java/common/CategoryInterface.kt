package common

/**
 * Posted on the app's event bus when the categories change, so the home loads again.
 */
interface CategoryInterface
