// Stand-in for the Adjust SDK, which no registry serves: records calls, sends nothing.
package com.adjust.sdk

enum class LogLevel { VERBOSE }
