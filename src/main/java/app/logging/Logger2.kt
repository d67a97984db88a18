/*
 * Logger2 declares no members of its own; it only extends Logger.
 */
package app.logging

interface Logger2 : Logger
