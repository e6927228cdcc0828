/*
 * Declares a repository interface that has no members to implement.
 */
package com.velvira.dalvivio_player.domain

interface ViewershipRepository {

}
