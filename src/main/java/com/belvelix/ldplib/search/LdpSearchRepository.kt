/*
 * Abstract base that implements the member-less search repository interface.
 */
package com.belvelix.ldplib.search

abstract class LdpSearchRepository: ILdpSearchRepository
