/*
 * Declares an empty public class in the REST package, with no fields, methods or request mappings.
 */
package eu.selsaria.web.rest;

public class StationsToBusRouteResource {
}
