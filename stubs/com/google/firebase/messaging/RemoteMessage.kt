// Stand-in for Firebase Cloud Messaging, which no registry serves: a message's data entries.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
