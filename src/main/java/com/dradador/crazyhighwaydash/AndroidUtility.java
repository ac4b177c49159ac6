/*
 * Empty class with no fields or methods, so it carries no behaviour.
 */
package com.dradador.crazyhighwaydash;

public class AndroidUtility {
}
