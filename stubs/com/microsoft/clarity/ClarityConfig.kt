// Stand-in for the Microsoft Clarity SDK, which no registry serves: holds the project id only.
package com.microsoft.clarity

class ClarityConfig(val projectId: String)
