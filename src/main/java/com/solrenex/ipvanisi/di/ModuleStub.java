/*
 * Declares an empty package-private class with no members.
 */
package com.solrenex.ipvanisi.di;

class ModuleStub {

}
