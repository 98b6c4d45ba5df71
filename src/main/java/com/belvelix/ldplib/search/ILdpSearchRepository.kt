/*
 * Marker interface for the LDP search repository, with no members.
 */
package com.belvelix.ldplib.search

interface ILdpSearchRepository
