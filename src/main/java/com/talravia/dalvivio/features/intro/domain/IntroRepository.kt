/*
 * Declares the intro feature's repository type, which has no members.
 */
package com.talravia.dalvivio.features.intro.domain

interface IntroRepository
