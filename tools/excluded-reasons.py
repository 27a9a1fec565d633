#!/usr/bin/env python3
"""Prints the README's list of files left out of the build, each with why: the first error that a
whole-tree javac pass (JAVAC_LOG, as tools/census.sh writes it) gives for the file.

usage: excluded-reasons.py JAVAC_LOG"""
import os, re, sys

top = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
first = {}
log = open(sys.argv[1], encoding='utf-8', errors='replace').read()
for block in re.split(r'\n(?=/\S+\.java:\d+: error: )', log):
    m = re.match(r'(/\S+?\.java):\d+: error: (.*)', block)
    if not m:
        continue
    sym = re.search(r'\n\s+symbol:\s+(\w+ [\w.$]+)', block)
    path = os.path.relpath(m.group(1), top)
    if path not in first:
        first[path] = m.group(2) + (': ' + sym.group(1) if sym else '')
for line in open(os.path.join(top, 'tools', 'excluded.txt'), encoding='utf-8'):
    p = line.split('#', 1)[0].strip()
    if not p:
        continue
    if re.search(r'\.\d+\.java$', p):
        why = 'numbered piece: its members move into the class that it repeats'
    elif p.endswith('.kt'):
        why = 'Kotlin: reaches a type or member still missing'
    else:
        why = first.get(p, 'reaches a file that is still left out')
    print('- `%s`: %s' % (p, why))
