/*
 * Declares an interface with no members, so implementers need provide nothing.
 */
package com.zenlevio.dictionary.data.services

interface OntologyService
